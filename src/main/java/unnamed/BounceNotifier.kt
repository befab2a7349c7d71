/*
 * Tells the user that mail to an address bounced, in one of two ways chosen by the useActivity
 * flag. When the flag is true, notifyBounce starts BounceNotifyActivity with the address.
 * Otherwise it builds and posts a high-priority notification: tapping its action opens the app's
 * launcher screen, and dismissing it sends a broadcast. Both paths take their context from
 * MbidConfig.applicationContext, so that context must be set before notifyBounce is called.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.synelix.mbid.loginsdk.BounceNotifyActivity
import java.util.concurrent.ConcurrentHashMap
import mb32r.musica.gratis.music.player.free.download.R

/**
 * Notify user if their email is bounced.
 */
object BounceNotifier {

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var activity: Activity? = null
    val pendingNotifications = ConcurrentHashMap<String, Any>()

    /**
     * Read on every notifyBounce call; it is false by default, so the notification path is taken.
     */
    @JvmField
    var useActivity = false
    fun notifyBounce(email: String) {
        val applicationContext = MbidConfig.applicationContext
        if (useActivity) {
            val intent = Intent(applicationContext, BounceNotifyActivity::class.java)
            intent.putExtra(Intent.EXTRA_EMAIL, email)
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
        } else {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // On Android 8 and later, the notification appears only if a channel with this id
            // exists.
            val notBuilder =
                NotificationCompat.Builder(applicationContext, "MBIDSDK.BackgroundNotifications")
                    .apply {
                        color = ContextCompat.getColor(applicationContext.applicationContext, R.color.mb_blue)
                        setSmallIcon(R.drawable.ic_launcher)
                        setContentTitle(applicationContext.getString(R.string.mb_notify_bounce_title_1))
                        val bounceDesc2 = applicationContext.getString(R.string.mb_notify_bounce_title_2)
                        setContentText("$bounceDesc2 $email")
                        priority = NotificationManager.IMPORTANCE_HIGH
                        setAutoCancel(true)
                        setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(applicationContext.getString(R.string.mb_notify_bounce_title_3)).setSummaryText(
                                    applicationContext.getString(R.string.mb_notify_bounce_title_4)
                                )
                        )
                        // Sends a broadcast when the user dismisses the notification. Request code
                        // 0 with FLAG_UPDATE_CURRENT makes every bounce notification share this
                        // one PendingIntent.
                        setDeleteIntent(
                            PendingIntent.getBroadcast(
                                applicationContext,
                                0,
                                Intent("MBIDSDK.BounceNotify.ACTION_DELETED"),
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                        // The app's main screen: its launcher activity.
                        val intent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName) ?: Intent()
                        // The custom action lets the launched screen tell that it was opened from
                        // this notification.
                        intent.action = "MBIDSDK.BounceNotify.ACTION_TAPPED"
                        addAction(
                            0,
                            applicationContext.getString(R.string.mb_notify_bounce_title_5),
                            PendingIntent.getActivity(
                                applicationContext,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
            // Millisecond time cut to an Int gives each call a new id, so a second bounce adds a
            // notification instead of replacing the first. The cut value can be negative.
            val notificationId = System.currentTimeMillis().toInt()
            val notification = notBuilder.build()
            notificationManager.notify(notificationId, notification)
        }
    }
}
