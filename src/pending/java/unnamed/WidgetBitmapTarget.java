package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Receives the loaded bitmap and pushes it to every widget id given at construction.
 */
public final class WidgetBitmapTarget extends AppWidgetTargetBase {

  @Override
  public final void setResource(Object resource) {
    Bitmap bitmap = (Bitmap) resource;
    // 将Bitmap设置到RemoteViews中的指定视图
    RemoteViews remoteViews = this.remoteViews;
    remoteViews.setImageViewBitmap(this.viewId, bitmap);
    // 更新小组件显示内容
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(this.context);
    // Changing RemoteViews alone does not refresh a displayed widget; the push through
    // AppWidgetManager is needed.
    widgetManager.updateAppWidget(this.widgetIds, remoteViews);
  }

  public WidgetBitmapTarget(Context context, RemoteViews remoteViews, int... appWidgetIds) {
    super(context, remoteViews, appWidgetIds);
  }
}
