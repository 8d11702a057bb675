/*
 * Callable scheduled by DeviceSignalCollector.start; when it runs on the executor thread it builds
 * the snapshot through createTokenFor, using its collector and sensor HandlerThread.
 */
package app.tango.o;

import android.os.HandlerThread;

import java.util.concurrent.Callable;

final class CreateTokenTask implements Callable {
  private final DeviceSignalCollector owner;

  private final HandlerThread thread;

  public CreateTokenTask(DeviceSignalCollector collector, HandlerThread handlerThread) {
    owner = collector;
    thread = handlerThread;
  }

  @Override
  public final Object call() {
    return DeviceSignalCollector.createTokenFor(owner, thread);
  }
}
