/*
 * Puts a button on the home screen that opens FastCharger. onUpdate binds the button to a
 * broadcast sent back to this provider with no action. onReceive treats such action-less
 * broadcasts as clicks, and super.onReceive passes system widget broadcasts on to onUpdate.
 */
package obbemex.solutions.superfast.charger.supercharging;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

    private void startChargerFromWidget(Context context) throws InterruptedException {
        // Built from the same class and request code as in onUpdate, so it matches the click
        // intent already bound; the views are then rebound and pushed to every instance of this
        // provider.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Widget.class), 0);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_button_layout);
        views.setOnClickPendingIntent(R.id.widget_button, pendingIntent);

        Intent i = new Intent(context, FastCharger.class);
        // Needed because the start comes from a receiver's Context rather than an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName appWidget = new ComponentName(context, getClass());
        appWidgetManager.updateAppWidget(appWidget, views);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Widget button clicks arrive without an action
        if (intent.getAction() == null) {
            try {
                startChargerFromWidget(context);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Widget.class), 0);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_button_layout);

        remoteViews.setOnClickPendingIntent(R.id.widget_button, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
