/*
 * A WorkManager job that checks the stored user's access token with the validation service. With
 * no stored user it succeeds at once. A 2xx reply succeeds, a 5xx reply or IOException retries, a
 * 401 ends the user session and fails, and any other code fails.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateCredentialsWorker extends Worker {

    private final Session session;
    private final AppComponent appComponent;

    public ValidateCredentialsWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        // The production constructor pulls the app component and session from their singletons,
        // while the test constructor takes them as arguments.
        this(appContext, params, BelnovelMobile.getInstance(appContext).getAppComponent(), Session.getInstance(appContext));
    }

    @VisibleForTesting
    ValidateCredentialsWorker(@NonNull Context appContext, @NonNull WorkerParameters params, AppComponent appComponent, Session session) {
        super(appContext, params);
        this.appComponent = appComponent;
        this.session = session;
    }

    @NonNull
    @Override
    public Result doWork() {
        final User storedUser = appComponent.getUserStorage().getStoredUser();
        if (storedUser == null) {
            return Result.success();
        }

        final Call<ResponseBody> authorizationCall = appComponent.getValidationService().validate(
                storedUser.getOrganizationID(),
                storedUser.getBelnovelUserID(),
                storedUser.getAccessToken(),
                new AuthorizedRequest(storedUser.getAccessToken())
        );

        try {
            final Response<ResponseBody> response = authorizationCall.execute();
            if (response.isSuccessful()) {
                return Result.success();
            } else if (response.code() >= 500) {
                return Result.retry();
            } else if (response.code() == 401) {
                BelnovelLog.i("Invalid credentials. Ending User Session");
                // Falls through to failure after ending the session, so WorkManager does not run
                // the check again.
                session.endSession();
            }
        } catch (IOException e) {
            BelnovelLog.e(e);
            BelnovelLog.i("Retrying");
            return Result.retry();
        }

        // Reached for a 401 and for any other non-2xx code below 500, such as 403 or 302.
        return Result.failure();
    }

}
