package com.zenlevik.meow.base;

/**
 * Marker interface for models.
 */
public interface BaseModel {

}
