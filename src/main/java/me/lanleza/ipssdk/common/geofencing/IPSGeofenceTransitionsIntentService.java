/*
 * Forwards geofence enter and exit transitions to a client intent carried in the incoming intent's
 * extras. The request ids of the triggering geofences are looked up as building ids on a
 * background executor. The client intent is then broadcast with the transition type and the
 * matched buildings' names and ids. Events that report an error, lack a client intent, have
 * another transition type or match no stored building are dropped without notice.
 */
package me.lanleza.ipssdk.common.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import me.lanleza.ipssdk.base.di.java.JavaDi;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService;
import me.lanleza.ipssdk.common.utils.SdkExecutors;
import me.lanleza.ipssdk.common.utils.models.Building;

public class IPSGeofenceTransitionsIntentService extends BroadcastReceiver {

    private static final String TAG = "GeofenceIntentService";
    static final String CLIENT_INTENT_KEY = "ClientIntent";



    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) { return; }

        // The sender must attach the intent to notify under CLIENT_INTENT_KEY; without it the
        // event has no target.
        final Intent clientIntent = intent.getParcelableExtra(CLIENT_INTENT_KEY);

        if (clientIntent == null) {
            return;
        }

        final int transitionType = geofencingEvent.getGeofenceTransition();

        // A dwell transition falls through here and is ignored.
        if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER ||
            transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {

            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            List<String> requestIds = new ArrayList<>();

            for (int i = 0; i < triggeringGeofences.size(); i++) {
                requestIds.add(triggeringGeofences.get(i).getRequestId());
            }
            // The database lookup runs on the SDK background executor, not on the thread calling
            // onReceive.
            SdkExecutors.runInBackground(new Runnable() {
                @Override
                public void run() {
                    List<Building> buildingList = JavaDi.get(BuildingsDatabaseService.class).getBuildingsWithIdsJava(requestIds);

                    if (buildingList == null || buildingList.isEmpty()) return;

                    // The two arrays stay index-aligned, so entry i in each describes the same
                    // building.
                    String[] buildingNames = new String[buildingList.size()];
                    String[] buildingIds = new String[buildingList.size()];
                    for (int i = 0; i < buildingList.size(); i++) {
                        buildingNames[i] = buildingList.get(i).getName();
                        buildingIds[i] = buildingList.get(i).getId().getValue();
                    }

                    // The transition extra holds the raw Geofence ENTER or EXIT constant, not an
                    // IPSTriggerEvents value.
                    clientIntent.putExtra("TransitionType", transitionType);
                    clientIntent.putExtra("BuildingNames", buildingNames);
                    clientIntent.putExtra("BuildingIds", buildingIds);

                    context.sendBroadcast(clientIntent);
                }
            });

        }
    }
}
