package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.util.Predicate;

import com.android.volley.Response;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.SongDatabase;

/**
 * One object serves many single-method interfaces. Methods that switch on kind pick their
 * behaviour from it, and methods that don't switch behave the same for every kind.
 */
public final class ConfigurableDispatcher implements ComponentRegistrar, DoubleFunction, Predicate, Functions.Mapper, g_2.a, com.applovin.exoplayer2.d.h.a, com.applovin.exoplayer2.e.l, com.applovin.exoplayer2.g.e.g.a, FeatureManager.Callback, MessageStore.MessageStoreListener, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Bundleable.Creator, ChunkExtractor.Factory, KeyManager.PrimitiveCreator, LibraryVersion.Builder, JsonParser.Callback, Response.Listener, Callback2 {
    /**
     * Fixed at construction. Any value not named in a method's switch takes that method's default
     * branch.
     */
    public final int kind;

    public ConfigurableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        // Both branches hand this same instance on with the URI and map, so kind has no effect in
        // this overload.
        switch (this.kind) {
            case 7:
                return ExtractorDefaults.createExtractors(this, uri, map);
            default:
                return ExtractorDefaults.createExtractors(this, uri, map);
        }
    }

    @Override
    public final h_2[] createExtractors_2() {
        // Only kind 7 yields extractors; every other kind returns the empty set.
        switch (this.kind) {
            case 7:
                return com.applovin.exoplayer2.e.b.b.d();
            default:
                return ExtractorDefaults.emptyExtractors();
        }
    }

    @Override
    public final String extract(Context context) {
        // With no ApplicationInfo the result is the empty string; otherwise it is the decimal
        // target SDK level, for example 33 becomes "33".
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double f(double value) {
        ColorSpaces colorSpaces = ColorSpaces.a;
        double abs = Math.abs(value);
        // sRGB decoding: linear segment below 0.04045 (slope 1/12.92), power 2.4 curve above. For
        // example 0.02 gives about 0.00155 and 0.5 gives about 0.214. copySign mirrors negatives,
        // so -0.5 gives -0.214.
        return Math.copySign(abs < 0.04045d ? abs * 0.07739938080495357d : Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d), value);
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kinds 3, 4 and 5 pick their own decoder; every other kind uses the default one.
        switch (this.kind) {
            case 3:
                return com.applovin.exoplayer2.ac.b(bundle);
            case 4:
                return com.applovin.exoplayer2.aq.b(bundle);
            case 5:
                return com.applovin.exoplayer2.ba.c.b(bundle);
            default:
                return com.applovin.exoplayer2.v.b(bundle);
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // Only the exact body "send", quotes included, counts as success. Any other body,
        // including null, goes to withPrefix with the failure prefix, and the result is discarded.
        if (str != null && Intrinsics.areEqual(str, "\"send\"")) {
            return;
        }
        Intrinsics.withPrefix(str, "ActionLog fail, response = ");
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final Object convert(ComponentContainer componentContainer) {
        // Kind 0 and kind 1 have their own branches; every other kind builds the installations
        // component.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                // Kind 1 ignores the container and always returns the shared UI executor instance.
                return UiExecutor.INSTANCE;
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Kind 11 passes the flag to FacebookSdk; every other kind passes it to the app events
        // starter.
        switch (this.kind) {
            case 11:
                FacebookSdk.b(enabled);
                return;
            default:
                AppEventsManager$start$1.e(enabled);
                return;
        }
    }

    @Override
    public final void release() {
        NoOpHelper2.noOp();
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Always false. The cast still throws ClassCastException for a non-String argument; null
        // passes.
        String str = (String) obj;
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 13 joins blobs; every other kind builds a song list.
        switch (this.kind) {
            case 13:
                Cursor cursor = (Cursor) obj;
                Logger3 loggerMessages = MessageStore.logger;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // First pass reads column 0 of each row and sums the lengths, so the output can be
                // allocated once.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                // Rows are copied in cursor order. For blobs of 3 and 5 bytes this gives 8 bytes,
                // with the second blob at offset 3. An empty cursor yields a zero-length array.
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            default:
                Cursor cursor2 = (Cursor) obj;
                SongDatabase songDatabase = SongDatabase.instance;
                ArrayList arrayList2 = new ArrayList();
                // An empty cursor returns an empty list without reading any row.
                if (cursor2.getCount() < 1) {
                    return arrayList2;
                }
                int count = cursor2.getCount();
                // Each row is read before the cursor advances, so the caller must already have
                // moved the cursor onto the first row. Columns 1 and 5 are not read.
                for (int position = 0; position < count; position++) {
                    // The row index becomes the item's position. Only a value of exactly 1 in
                    // column 8 gives true.
                    arrayList2.add(new SongItem(cursor2.getString(0), cursor2.getString(2), cursor2.getString(3), cursor2.getString(4), position, cursor2.getInt(6), cursor2.getString(7), cursor2.getInt(8) == 1));
                    cursor2.moveToNext();
                }
                return arrayList2;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return com.applovin.exoplayer2.g.e.g.c(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            // Kind 16 returns the MP3 extractor; every other kind returns the AC-4 one.
            case 16:
                return Mp3Extractor.a();
            default:
                return Ac4Extractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Both branches hand this same instance on, so kind has no effect in this overload.
        switch (this.kind) {
            case 16:
                return ExtractorUtils.createExtractors(this, uri, map);
            default:
                return ExtractorUtils.createExtractors(this, uri, map);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return TrackGroupArray.a(bundle);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    @Override
    public final DeleteListener create(Serialization serialization) throws GeneralSecurityException {
        AppInfo logger = AppInfo.instance;
        // Kinds 20, 21 and 22 parse AES-EAX, AES-GCM-SIV and XChaCha20-Poly1305 keys; every other
        // kind parses an AES-CMAC key.
        switch (this.kind) {
            case 20:
                DefaultSerialization defaultSerialization = (DefaultSerialization) serialization;
                TypedKeyManager keyManager = AesEaxTemplates.aesEaxKeyManager;
                // The type URL is checked before the try block, so a mismatch surfaces as
                // IllegalArgumentException rather than GeneralSecurityException.
                if (!defaultSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKeyProto aesEaxKey = AesEaxKeyProto.parseFrom(defaultSerialization.value, com.google.crypto.tink.shaded.protobuf.i.a());
                    // Only version 0 key protos are accepted.
                    if (aesEaxKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = aesEaxKey.getKeyValue().size();
                    // AES key material must be 16, 24 or 32 bytes.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    Integer num = size;
                    int ivSize = aesEaxKey.getParams().getIvSize();
                    // The IV must be 12 or 16 bytes.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                    }
                    Integer num2 = ivSize;
                    // The tag size is always 16 bytes; the proto does not supply it.
                    Integer valueOf = 16;
                    AesEaxParameters.Variant variant = AesEaxTemplates.toVariant(defaultSerialization.outputPrefixType);
                    if (num == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    if (num2 == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }
                    if (valueOf == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }
                    AesEaxParameters aesEaxParameters = new AesEaxParameters(num, num2, valueOf, variant);
                    AesEaxKey.Builder builder = new AesEaxKey.Builder();
                    builder.parameters = aesEaxParameters;
                    builder.keyMaterial = KeyMaterial.fromKeyBytes(aesEaxKey.getKeyValue().r(), logger);
                    builder.idRequirement = defaultSerialization.idRequirement;
                    return builder.build();
                } catch (InvalidProtocolBufferException unused) {
                    // A malformed proto is reported as GeneralSecurityException.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 21:
                DefaultSerialization defaultSerialization2 = (DefaultSerialization) serialization;
                TypedKeyManager keyManager2 = AesGcmSivTemplates.aesGcmSivKeyManager;
                if (!defaultSerialization2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKeyProto aesGcmSivKey = AesGcmSivKeyProto.parseFrom(defaultSerialization2.value, com.google.crypto.tink.shaded.protobuf.i.a());
                    if (aesGcmSivKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size2 = aesGcmSivKey.getKeyValue().size();
                    // AES-GCM-SIV accepts only 16- or 32-byte keys; 24 bytes is rejected.
                    if (size2 != 16 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    Integer num3 = size2;
                    AesGcmSivParameters.Variant variant2 = AesGcmSivTemplates.toVariant(defaultSerialization2.outputPrefixType);
                    if (num3 == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    AesGcmSivParameters aesGcmSivParameters = new AesGcmSivParameters(num3, variant2);
                    AesGcmSivKey.Builder builder2 = new AesGcmSivKey.Builder();
                    builder2.parameters = aesGcmSivParameters;
                    builder2.keyMaterial = KeyMaterial.fromKeyBytes(aesGcmSivKey.getKeyValue().r(), logger);
                    builder2.idRequirement = defaultSerialization2.idRequirement;
                    return builder2.build();
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 22:
                DefaultSerialization defaultSerialization3 = (DefaultSerialization) serialization;
                TypedKeyManager keyManager3 = XChaCha20Poly1305Templates.xChaCha20Poly1305KeyManager;
                if (!defaultSerialization3.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305KeyProto xChaCha20Poly1305Key = XChaCha20Poly1305KeyProto.parseFrom(defaultSerialization3.value, com.google.crypto.tink.shaded.protobuf.i.a());
                    if (xChaCha20Poly1305Key.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // No size check is made here, so key material length is left to
                    // XChaCha20Poly1305Key.create.
                    return XChaCha20Poly1305Key.create(XChaCha20Poly1305Templates.toVariant(defaultSerialization3.outputPrefixType), KeyMaterial.fromKeyBytes(xChaCha20Poly1305Key.getKeyValue().r(), logger), defaultSerialization3.idRequirement);
                } catch (InvalidProtocolBufferException unused3) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            default:
                DefaultSerialization defaultSerialization4 = (DefaultSerialization) serialization;
                TypedKeyManager keyManager4 = AesCmacTemplates.aesCmacKeyManager;
                if (!defaultSerialization4.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto aesCmacKey = AesCmacKeyProto.parseFrom(defaultSerialization4.value, com.google.crypto.tink.shaded.protobuf.i.a());
                    if (aesCmacKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesCmacParameters.Builder builder3 = new AesCmacParameters.Builder();
                    // Key and tag sizes are validated by the builder. Its IllegalArgumentException
                    // is caught below and rethrown as GeneralSecurityException.
                    builder3.setKeySizeBytes(aesCmacKey.getKeyValue().size());
                    builder3.setTagSizeBytes(aesCmacKey.getParams().getTagSize());
                    builder3.variant = AesCmacTemplates.toVariant(defaultSerialization4.outputPrefixType);
                    AesCmacParameters build = builder3.build();
                    AesCmacKey.Builder builder4 = new AesCmacKey.Builder();
                    builder4.parameters = build;
                    builder4.keyMaterial = KeyMaterial.fromKeyBytes(aesCmacKey.getKeyValue().r(), logger);
                    builder4.idRequirement = defaultSerialization4.idRequirement;
                    return builder4.build();
                } catch (InvalidProtocolBufferException | IllegalArgumentException unused4) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParser.parseValue(jsonReader);
    }
}
