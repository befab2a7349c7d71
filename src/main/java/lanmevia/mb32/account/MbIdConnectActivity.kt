/*
 * Shows a screen that collects an email address and asks for a verification request for it.
 * onCreate reads the ConnectionType from the "from" extra, picks the title and styling from it,
 * pre-fills a cached email and wires the listeners. The text watcher keeps the continue button
 * enabled only while the input passes EmailValidator.isValidEmail. The button and the keyboard
 * Done action both call LoginRequests.send with this activity as the callback. onConnect then
 * forwards the email, type and extras to MBEmailVerifyActivity, and analytics events are tagged
 * with the connection type's typeStr.
 */
package lanmevia.mb32.account

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.model.EmailAuthorizationModel
import lanmevia.mb32.utils.MixerBoxUtils
import org.json.JSONObject
import unnamed.ActivityBinding
import unnamed.AuthConnectCallback
import unnamed.EmailValidator
import unnamed.PreferenceCache
import unnamed.AdConfig
import unnamed.LoginRequests
import unnamed.AuthType

class MbIdConnectActivity : ComponentActivity(), AuthConnectCallback {

    companion object {
        const val ZERO = 0
    }

    lateinit var binding: ActivityBinding
    lateinit var viewModel: EmailValidator
    @JvmField
    var dialog: AlertDialog? = null
    private var extras: Bundle? = null
    /**
     * Stays ON_BOARDING only until onCreate replaces it with the value from the "from" extra; both
     * analytics methods read it for their "from" field.
     */
    private var connectionType = ConnectionType.ON_BOARDING

    /**
     * typeStr is the value sent as "from" in analytics events, while the enum itself is passed
     * between activities as a Serializable extra.
     */
    enum class ConnectionType(val typeStr: String) {
        ON_BOARDING("onboarding"),
        LIBRARY("library"),
        HOME("home"),
        OLD_USER("oldUser"),
        CROSS_APP_BANNER("crossAppLoginBanner"),
        AUTH_CONNECT_PROMOTION_BANNER("authConnectPromotionBanner")
    }

    private val editorActionListener =
        TextView.OnEditorActionListener { textView, actionId, keyEvent ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val msg = binding.mbConnectEtEmail.text.toString().trim()
                // This path checks the address itself, because the Done key can fire while the
                // continue button is disabled.
                if (EmailValidator.isValidEmail(msg)) {
                    LoginRequests.send(this@MbIdConnectActivity, msg, "MbIdConnect", "continue_with_email", this@MbIdConnectActivity)
                } else {
                    Toast
                        .makeText(this@MbIdConnectActivity, "Invalid email address format", Toast.LENGTH_SHORT)
                        .show()
                }
                // hide keyboard
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.mbConnectEtEmail.windowToken, 0)
                } catch (e: java.lang.Exception) {
                }

            }
            // Returning true marks every editor action as handled, including actions other than
            // Done.
            true
        }

    private val continueClickListener = View.OnClickListener { v ->
        val msg = binding.mbConnectEtEmail.text.toString().trim()
        // Relies on the text watcher (or the pre-fill in onCreate) having enabled the button, so
        // no second format check is made here.
        if (binding.mbConnectBtYes.isEnabled) {
            LoginRequests.send(this@MbIdConnectActivity, msg, "MbIdConnect", "continue_with_email", this@MbIdConnectActivity)
            // hide keyboard
            try {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.mbConnectEtEmail.windowToken, 0)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    private val backClickListener = View.OnClickListener { v ->
        finish()
    }

    private val cleanClickListener = View.OnClickListener { v ->
        binding.mbConnectEtEmail.setText("")
    }

    /**
     * A failure only logs an unsuccessful verification request; the error message is not shown to
     * the user.
     */
    override fun onError(errorMessage: String) {
        reportVerificationRequest(false)
    }

    override fun onConnect(
        email: String,
        trace: String,
        redirectFrom: String,
        model: EmailAuthorizationModel?,
        authType: AuthType
    ) {
        // The dismissal is posted with runOnUiThread so the dialog is touched only on the UI
        // thread.
        runOnUiThread(Runnable {
            dialog?.dismiss()
        })
        val nextIntent = Intent()
        // If the activity was started without extras, the next intent carries no extras at all,
        // not even the email.
        extras?.let {
            // This overwrites the incoming "from" entry, which held the ConnectionType, with the
            // string "mbIdConnect"; the type moves to the "type" key.
            it.putString(
                "from",
                "mbIdConnect"
            )
            it.putString("userEmail", email)
            it.putSerializable("type", connectionType)
            it.putSerializable("verifyLoginType", MBEmailVerifyActivity.VerifyLoginType.NORMAL)
            nextIntent.putExtras(it)
        }

        reportConnectPageAction("next")
        reportVerificationRequest(true)
        nextIntent.setClass(this@MbIdConnectActivity, MBEmailVerifyActivity::class.java)
        startActivity(nextIntent)
    }

    override fun onEmailCleared(email: String) {
    }

    override fun onEmailChanged(email: String) {
    }

    /**
     * Reads the email from the field at report time, so the logged value is whatever the field
     * holds when the callback arrives.
     */
    private fun reportVerificationRequest(success: Boolean) {
        val reportObj = JSONObject()
        try {
            reportObj.putOpt("success", success)
            val email = binding.mbConnectEtEmail.text.toString()
            reportObj.putOpt(
                "email",
                email.trim()
            )
            reportObj.putOpt("from", connectionType.typeStr)
            MixerBoxUtils.trackEvent(this@MbIdConnectActivity, "RequestAuthConnectVerificationCode", reportObj)
        } catch (e: Exception) {
        }
    }

    private fun reportConnectPageAction(action: String) {
        val reportObj = JSONObject()
        try {
            reportObj.putOpt("action", action)
            reportObj.putOpt("from", connectionType.typeStr)
            MixerBoxUtils.trackEvent(this@MbIdConnectActivity, "authConnectPage", reportObj)
        } catch (e: Exception) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same class also supplies the static isValidEmail check used by the listeners.
        viewModel = ViewModelProvider(this).get(EmailValidator::class.java)
        extras = intent.extras
        binding = ActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The caller must put a ConnectionType under "from"; it drives the title, the styling and
        // every analytics "from" value.
        connectionType = intent.getSerializableExtra("from") as ConnectionType

        when (connectionType) {
            ConnectionType.ON_BOARDING -> {
                binding.mbConnectTvTitle.text = getString(R.string.onboarding_mbid_connect_title)
                // The clear button's visibility is set here only for onboarding; other types keep
                // the layout's own visibility.
                binding.mbConnectImgClean.visibility = if (AdConfig.getConfig().mbIdConnectForceClose) View.VISIBLE else View.GONE
            }
            else -> {
                binding.mbConnectTvTitle.text = getString(R.string.mbid_connect_title)
            }
        }

        val userEmail = PreferenceCache.getString(this@MbIdConnectActivity, "fbemail", "")
        if (userEmail.isNotEmpty()) {
            binding.mbConnectEtEmail.setText(userEmail)
            // Set directly because the text watcher is only attached further down, so this setText
            // does not run the validity check.
            binding.mbConnectBtYes.isEnabled = true
        }
        binding.mbConnectTvHint.text = getString(R.string.mbid_connect_hint)
        binding.mbConnectBtYes.setOnClickListener(continueClickListener)
        binding.mbConnectEtEmail.setOnEditorActionListener(editorActionListener)
        binding.mbConnectImgBack.setOnClickListener(backClickListener)
        binding.mbConnectImgClean.setOnClickListener(cleanClickListener)
        binding.mbConnectEtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString().trim { it <= ' ' }
                binding.mbConnectBtYes.isEnabled = EmailValidator.isValidEmail(value)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        reportConnectPageAction("impression")
        // The white restyling applies only to onboarding, and only when the configured background
        // image resolves.
        if (connectionType.typeStr == ConnectionType.ON_BOARDING.typeStr) {
            // A null config value becomes "", and getIdentifier returns 0 for a name it cannot
            // find, which ends onCreate at the next check.
            val resourceId = resources.getIdentifier(
                AdConfig.getConfig().onBoardingLogin?.UISetting?.backgroundImg ?: "",
                "drawable", packageName
            )
            // Returning here skips only the styling below, because the listeners and the
            // impression event are already set up.
            if (resourceId == 0) return
            val ssDraw = ContextCompat.getDrawable(this, resourceId) ?: return
            binding.mbConnectLayout.background = ssDraw
            val whiteColor = ContextCompat.getColor(this, R.color.white)
            binding.mbConnectEtEmail.setTextColor(whiteColor)
            binding.mbConnectEtEmail.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            binding.mbConnectTvTitle.setTextColor(Color.WHITE)
            binding.mbConnectTvHint.setTextColor(Color.WHITE)
            // BlendModeColorFilter needs API 29 (Q), so older devices use the PorterDuff overload
            // with the same SRC_ATOP white tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.mbConnectImgBack.setColorFilter(BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP))
            } else {
                binding.mbConnectImgBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
