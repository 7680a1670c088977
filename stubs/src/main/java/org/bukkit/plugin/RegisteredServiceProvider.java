/* Stand-in for Bukkit 1.12's RegisteredServiceProvider: the plug-in object that serves a service. Not Bukkit's code. */
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private final T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
