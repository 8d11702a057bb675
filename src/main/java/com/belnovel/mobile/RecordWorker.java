/*
 * A WorkManager job that uploads one stored record, looked up by the "activityId" input, on behalf
 * of the stored user. It chooses a PUT by activity ID, a PUT by record ID or a POST, runs the call
 * synchronously, and passes the response to the session queue, whose return value decides between
 * retry and success. An IOException always leads to a retry, while a missing app component or
 * record fails the job with no retry.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.IOException;

import retrofit2.Response;

public final class RecordWorker extends Worker {

    /**
     * Null when the SDK has not been initialized, which doWork checks before anything else.
     */
    private final AppComponent appComponent;

    public RecordWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        appComponent = BelnovelMobile.getInstance(context).getAppComponent();
    }

    /**
     * Lets tests supply an AppComponent instead of the one from the BelnovelMobile singleton.
     */
    @VisibleForTesting
    RecordWorker(@NonNull Context context, @NonNull WorkerParameters workerParams,
        @NonNull AppComponent appComponent) {
        super(context, workerParams);
        this.appComponent = appComponent;
    }

    @NonNull
    @Override
    public Result doWork() {
        if (appComponent == null) {
            BelnovelLog.w("Must call BelnovelMobile#initialize(context) before executing this worker");
            return Result.failure();
        }
        User processingUser = appComponent.getUserStorage().getStoredUser();
        // Storage matches this value against each record's identifier and returns null when
        // nothing matches.
        Record record =
            appComponent.getAppStorage().getRecord(getInputData().getString("activityId"));
        if (record == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            return Result.failure();
        }
        Response<SingleRecordResponse> response;
        try {
            // Routine records, and SHealth records flagged as updated, are sent as a PUT by
            // activity ID. The flag is removed from the extras first, so the record passed in the
            // request no longer carries it.
            if (record.getRecordType() == Record.RecordType.Routine || (
                record.isSHealthRecord()
                    && record.getExtra("shealth_is_updated") != null)) {
                record.getExtras().remove("shealth_is_updated");
                response = appComponent.getV1ApiService()
                    .putRecordByActivityId(processingUser.getOrganizationID(),
                        processingUser.getBelnovelUserID(), record.getRecordType().getTypeName(),
                        record.getActivityID(),
                        new SingleRecordRequest(processingUser.getAccessToken(), record),
                        processingUser.getAccessToken())
                    .execute();
            } else if (record.getRecordID() != null) {
                // A record that already has a record ID is updated in place; any other record
                // falls through to a POST.
                response = appComponent.getV1ApiService()
                    .putRecord(processingUser.getOrganizationID(),
                        processingUser.getBelnovelUserID(), record.getRecordType().getTypeName(),
                        record.getRecordID(),
                        new SingleRecordRequest(processingUser.getAccessToken(), record),
                        processingUser.getAccessToken())
                    .execute();
            } else {
                response = appComponent.getV1ApiService()
                    .postRecord(processingUser.getOrganizationID(),
                        processingUser.getBelnovelUserID(), record.getRecordType().getTypeName(),
                        new SingleRecordRequest(processingUser.getAccessToken(), record),
                        processingUser.getAccessToken())
                    .execute();
            }
            // onRecordResponse returns false only for non-2xx codes below 400, such as 302, and
            // those are retried. A 4xx or 5xx reply returns true, so the job ends as success while
            // the queue reports the error to its listener.
            if (!appComponent.getSessionQueue().onRecordResponse(record, response)) {
                BelnovelLog.i("Retrying");
                return Result.retry();
            } else {
                return Result.success();
            }
        } catch (IOException e) {
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");
            return Result.retry();
        }
    }

}
