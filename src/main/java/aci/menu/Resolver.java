package aci.menu;

/**
 * Typedef for resolve method in promise.
 */
@FunctionalInterface
public interface Resolver<T> {

  /**
   * Resolve method.
   *
   * @param value - typed value.
   */
  void resolve(T value);
}
