/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.zenlevik.meow.develop.plugin;

public class PluginUninstallEvent {
}
