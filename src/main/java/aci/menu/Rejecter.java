package aci.menu;

/**
 * Typedef for reject method in promise.
 */
@FunctionalInterface
public interface Rejecter {

  /**
   * Reject method.
   *
   * @param code - error code.
   * @param message - error message.
   */
  void reject(String code, String message);
}
