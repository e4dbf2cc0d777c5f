package com.core.map.navigation;

/**
 * Reports whether a package with the given name is installed.
 */
public interface INavigation {
    boolean isInstallPackage(String name);
}
