package unnamed

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Shared state: keyStore, keyStoreAlias and sharedPreferences must be set before any method runs,
 * since each reads them directly.
 */
object CipherKeys {

    private const val PREF_DB_CONTENT_AES_KEY = "PREF_DB_CONTENT_AES_KEY"
    private const val PREF_DB_CONTENT_IV_KEY = "PREF_DB_CONTENT_IV_KEY"
    private const val PREF_MBID_DB_AES_KEY = "PREF_MBID_DB_AES_KEY"
    private const val PREF_MBID_DB_IV_KEY = "PREF_MBID_DB_IV_KEY"
    private const val MBID_DB_AES_KEY_LENGTH = 256
    private const val MBID_DB_IV_FOR_AES_KEY_LENGTH = 12
    private const val DB_CONTENT_AES_KEY_LENGTH = 256
    private const val DB_CONTENT_IV_KEY_LENGTH = 12

    var keyStore: KeyStore? = null
    var keyStoreAlias = ""
    lateinit var sharedPreferences: SharedPreferencesStore

    fun decrypt(encryptedText: String): String {
        val input = encryptedText.toByteArray(Charsets.UTF_8)
        // These flags must match the ones encrypt uses to encode, or the decode fails or yields
        // wrong bytes.
        val encryptedBytes = Base64.decode(input, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val aesAlgorithmKey = loadAesKey()
        // encrypt puts the IV it drew before the ciphertext. Text encrypted before that carries no
        // IV: it was encrypted with the IV stored under the preference, which is tried when the
        // leading bytes as IV fail the tag.
        val decodedBytes = try {
            cipher.init(Cipher.DECRYPT_MODE, aesAlgorithmKey, IvParameterSpec(encryptedBytes, 0, DB_CONTENT_IV_KEY_LENGTH))
            cipher.doFinal(encryptedBytes, DB_CONTENT_IV_KEY_LENGTH, encryptedBytes.size - DB_CONTENT_IV_KEY_LENGTH)
        } catch (e: GeneralSecurityException) {
            val mivKey = sharedPreferences.getString(PREF_DB_CONTENT_IV_KEY)?.let { Base64.decode(it, Base64.DEFAULT) }
            val ivSpec = IvParameterSpec(mivKey)
            cipher.init(Cipher.DECRYPT_MODE, aesAlgorithmKey, ivSpec)
            // In GCM mode doFinal checks the authentication tag and throws if the data or key does not
            // match.
            cipher.doFinal(encryptedBytes)
        }
        return String(decodedBytes, Charsets.UTF_8)
    }

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val aesAlgorithmKey = loadAesKey()
        // A new random IV for each text, as GCM must never use one IV twice with the same key; it
        // goes before the ciphertext, where decrypt reads it.
        val mivKey = ByteArray(DB_CONTENT_IV_KEY_LENGTH).also { SecureRandom().nextBytes(it) }
        val ivSpec = IvParameterSpec(mivKey)
        cipher.init(Cipher.ENCRYPT_MODE, aesAlgorithmKey, ivSpec)
        val encodedBytes = plainText.toByteArray(Charsets.UTF_8)
        val encryptedBytes = mivKey + cipher.doFinal(encodedBytes)
        return Base64.encodeToString(encryptedBytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun loadAesKey(): SecretKeySpec? {
        // With no stored key this returns null, and the caller's cipher.init then fails.
        val encryptedKeyB64 = sharedPreferences.getString(PREF_DB_CONTENT_AES_KEY) ?: return null
        // The cast throws if keyStore is null or no key exists under keyStoreAlias.
        val privateKey = keyStore?.getKey(keyStoreAlias, null) as PrivateKey
        val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        inputCipher.init(Cipher.DECRYPT_MODE, privateKey)
        // The stored value is read as Base64 of an RSA-encrypted key, the form written by
        // generateContentDbKeys.
        val aesKeyBytes = inputCipher.doFinal(Base64.decode(encryptedKeyB64, Base64.DEFAULT))
        return SecretKeySpec(aesKeyBytes, "AES/GCM/NoPadding")
    }

    fun encryptWithRsa(input: ByteArray): String {
        // Without a keystore this returns an empty string instead of throwing.
        val store = keyStore ?: return ""
        val certificate = store.getCertificate(keyStoreAlias)
        val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        inputCipher.init(Cipher.ENCRYPT_MODE, certificate.publicKey)

        val encryptedBytes = inputCipher.doFinal(input)
        // DEFAULT adds line breaks every 76 characters, so callers strip "\n" before storing.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    /**
     * Stores a new plain AES key and IV unless a key is already stored.
     * Returns the new key, or an empty string if one existed.
     */
    fun generateMbidAesKeyIfMissing(): String {
        val mbidDbKey = sharedPreferences.getString(PREF_MBID_DB_AES_KEY)
        // A null or empty stored value both count as missing.
        if (!TextUtils.isEmpty(mbidDbKey)) {
            return ""
        }
        val keygen = KeyGenerator.getInstance("AES")
        keygen.init(MBID_DB_AES_KEY_LENGTH)
        val aesKey = keygen.generateKey()
        val keyBytes = aesKey.encoded
        val keyString = Base64.encodeToString(keyBytes, Base64.DEFAULT)
        sharedPreferences.putString(PREF_MBID_DB_AES_KEY, keyString)
        val secureRandom = SecureRandom()
        // keyBytes is overwritten only after keyString was encoded, so the stored key is
        // unchanged.
        secureRandom.nextBytes(keyBytes)

        // 12 bytes is the standard GCM IV length.
        val randomSeed = secureRandom.generateSeed(MBID_DB_IV_FOR_AES_KEY_LENGTH)

        val ivKey = Base64.encodeToString(randomSeed, Base64.DEFAULT)
        sharedPreferences.putString(PREF_MBID_DB_IV_KEY, ivKey)
        return keyString
    }

    /**
     * Stores a new plain AES key and IV unless a key is already stored.
     * Returns the new key, or an empty string if one existed.
     */
    fun generateContentAesKeyIfMissing(): String {
        val contentDbKey = sharedPreferences.getString(PREF_DB_CONTENT_AES_KEY)
        if (!TextUtils.isEmpty(contentDbKey)) {
            return ""
        }
        val keygen = KeyGenerator.getInstance("AES")
        keygen.init(DB_CONTENT_AES_KEY_LENGTH)
        val aesKey = keygen.generateKey()
        val keyBytes = aesKey.encoded
        val keyString = Base64.encodeToString(keyBytes, Base64.DEFAULT)
        sharedPreferences.putString(PREF_DB_CONTENT_AES_KEY, keyString)
        val secureRandom = SecureRandom()
        // keyBytes is overwritten only after keyString was encoded, so the stored key is
        // unchanged.
        secureRandom.nextBytes(keyBytes)

        val randomSeed = secureRandom.generateSeed(DB_CONTENT_IV_KEY_LENGTH)

        val ivKey = Base64.encodeToString(randomSeed, Base64.DEFAULT)
        sharedPreferences.putString(PREF_DB_CONTENT_IV_KEY, ivKey)
        return keyString
    }

    /**
     * Stores a new IV and a random key encrypted with the RSA key pair.
     */
    fun generateMbidDbKeys(): String {
        // These 16 random bytes become the key material, giving a 128-bit AES key.
        val aesKeyBytes = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(aesKeyBytes)

        val randomSeed = secureRandom.generateSeed(MBID_DB_IV_FOR_AES_KEY_LENGTH)

        val ivBase64 = Base64.encodeToString(randomSeed, Base64.DEFAULT)
        sharedPreferences.putString(PREF_MBID_DB_IV_KEY, ivBase64)

        // 16 bytes fit well within one PKCS#1 RSA block, so a single doFinal is enough.
        val encryptedKey = encryptWithRsa(aesKeyBytes)
        val base64EncKey = encryptedKey.trim()
        // Removing newlines yields a single-line Base64 string. loadAesKey never reads this key:
        // MbIdDatabase takes the stored string itself, undecoded, as the passphrase of mbid.db.
        val base64EncKeyString = base64EncKey.toString().replace("\n", "")
        sharedPreferences.putString(PREF_MBID_DB_AES_KEY, base64EncKeyString)
        return base64EncKeyString
    }

    /**
     * Stores a new IV and a random key encrypted with the RSA key pair.
     */
    fun generateContentDbKeys(): String {
        val aesKeyBytes = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(aesKeyBytes)

        val randomSeed = secureRandom.generateSeed(DB_CONTENT_IV_KEY_LENGTH)

        val ivBase64 = Base64.encodeToString(randomSeed, Base64.DEFAULT)
        sharedPreferences.putString(PREF_DB_CONTENT_IV_KEY, ivBase64)

        val encryptedKey = encryptWithRsa(aesKeyBytes)
        val base64EncKey = encryptedKey.trim()
        val base64EncKeyString = base64EncKey.toString().replace("\n", "")
        sharedPreferences.putString(PREF_DB_CONTENT_AES_KEY, base64EncKeyString)
        return base64EncKeyString
    }

    /**
     * Creates the key pair under keyStoreAlias, so the alias must be set before this call.
     */
    fun createRsaKeyPair(context: Context) {

        val kpg: KeyPairGenerator
        // KeyGenParameterSpec needs API 23, and older releases use KeyPairGeneratorSpec.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // we're running on api level 23+
            kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            val parameterSpec = KeyGenParameterSpec.Builder(keyStoreAlias,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY).run {
                setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                // PKCS1 padding is allowed here because loadAesKey and encryptWithRsa use
                // "RSA/ECB/PKCS1Padding".
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                build()
            }

            kpg.initialize(parameterSpec)
            kpg.generateKeyPair()
        } else {
            // create a predefined rsa private/public key in our Keystore
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // The self-signed certificate is valid for 30 years from now.
            endDate.add(Calendar.YEAR, 30)
            val spec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyStoreAlias)
                .setSubject(X500Principal("MB=$keyStoreAlias"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(startDate.time)
                .setEndDate(endDate.time)
                .build()
            val keyPair = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyPair.initialize(spec)
            keyPair.generateKeyPair()
        }
    }

}
