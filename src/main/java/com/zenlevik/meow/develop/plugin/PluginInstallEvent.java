package com.zenlevik.meow.develop.plugin;

/**
 * 插件安装事件
 */
public class PluginInstallEvent {
}
