/*
 * Lists the React Native packages for the host: the core MainReactPackage and the Reanimated
 * package, returned in a new mutable list on each getPackages call.
 */
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

// react-native-reanimated
import com.swmansion.reanimated.ReanimatedPackage;

public class PackageList {
  private ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new ReanimatedPackage()
    ));
  }
}
