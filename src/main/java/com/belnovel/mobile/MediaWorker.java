/*
 * Uploads the stored image for one queued record as a WorkManager job. It reads the record ID from
 * the input key "activityId" and looks up the record and its image file in session storage. It
 * then posts the file as a multipart "media" part with the stored user's IDs and token, and lets
 * the session queue judge the response.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public final class MediaWorker extends Worker {

    private final AppComponent appComponent;

    public MediaWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
        // WorkManager creates workers with (Context, WorkerParameters) only, so the component is
        // taken from the BelnovelMobile instance.
        this.appComponent = BelnovelMobile.getInstance(context).getAppComponent();
    }

    @NonNull
    @Override
    public Result doWork() {
        User user = appComponent.getUserStorage().getStoredUser();
        String id = getInputData().getString("activityId");
        Record r = appComponent.getAppStorage().getImageRecordQueue().get(id);
        // A missing record or a missing image file fails the job for good, because WorkManager
        // does not retry a failure result.
        if (r == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            return Result.failure();
        }

        File media = appComponent.getAppStorage().getImage(r.getIdentifier());

        if (media == null) {
            return Result.failure();
        }

        try {
            RequestBody file = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    media
            );
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("media",
                    media.getName(), file);

            // execute blocks this thread until the response arrives; doWork runs on WorkManager's
            // background executor, not the main thread.
            Response<MediaResponse> response =
                    appComponent.getV1ApiService().postImage(
                            user.getOrganizationID(), user.getBelnovelUserID(),
                            r.getRecordType().getTypeName(), r.getRecordID(),
                            imagePart, user.getAccessToken(), user.getAccessToken())
                            .execute();

            // When onMediaResponse returns false, WorkManager is asked to reschedule the job with
            // its backoff. An IOException, such as a lost connection, is handled the same way.
            if (!appComponent.getSessionQueue().onMediaResponse(r, response)) {
                BelnovelLog.i("Retrying");
                return Result.retry();
            }

        } catch (IOException e) {
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");
            return Result.retry();
        }

        return Result.success();
    }

    /**
     * Package-private constructor, so a component can be supplied directly instead of through
     * BelnovelMobile.
     */
    MediaWorker(Context context, WorkerParameters parameters, AppComponent component) {
        super(context, parameters);
        this.appComponent = component;
    }
}
