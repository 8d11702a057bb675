// Stand-in for CameraX's MlKitAnalyzer (androidx.camera:camera-mlkit-vision), which the registry
// does not serve: an image analyzer that runs each frame through the given ML Kit detectors (the
// served barcode scanner among them) and hands their results to the consumer on the given executor.
// With a target coordinate system other than the original one, results come in the coordinates
// CameraX reports through updateTransform (a frame that arrives before it is skipped).
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {

    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;
    private Matrix sensorToTarget;

    public MlKitAnalyzer(@NonNull List<Detector<?>> detectors, int targetCoordinateSystem,
            @NonNull Executor executor, @NonNull Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public void updateTransform(@Nullable Matrix matrix) {
        sensorToTarget = matrix == null ? null : new Matrix(matrix);
    }

    @Override
    @SuppressWarnings("UnsafeOptInUsageError")
    public void analyze(@NonNull ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        Matrix bufferToTarget = null;
        if (targetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL) {
            Matrix sensorToTarget = this.sensorToTarget;
            if (sensorToTarget != null) {
                bufferToTarget = new Matrix();
                imageProxy.getImageInfo().getSensorToBufferTransformMatrix().invert(bufferToTarget);
                bufferToTarget.postConcat(sensorToTarget);
            }
        }
        if (image == null || (targetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
                && bufferToTarget == null)) {
            imageProxy.close();
            return;
        }
        detect(imageProxy, image, bufferToTarget, 0, new HashMap<>());
    }

    private void detect(ImageProxy imageProxy, Image image, Matrix bufferToTarget, int index,
            Map<Detector<?>, Object> values) {
        if (index == detectors.size()) {
            imageProxy.close();
            Result result = new Result(values);
            executor.execute(() -> consumer.accept(result));
            return;
        }
        Detector<?> detector = detectors.get(index);
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        Task<?> task = bufferToTarget == null
                ? detector.process(image, rotation)
                : detector.process(image, rotation, bufferToTarget);
        task.addOnCompleteListener(executor, done -> {
            if (done.isSuccessful()) {
                values.put(detector, done.getResult());
            }
            detect(imageProxy, image, bufferToTarget, index + 1, values);
        });
    }

    /** The detectors' results for one frame; a detector that failed has none. */
    public static final class Result {

        private final Map<Detector<?>, Object> values;

        Result(Map<Detector<?>, Object> values) {
            this.values = values;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T getValue(@NonNull Detector<T> detector) {
            return (T) values.get(detector);
        }
    }
}
