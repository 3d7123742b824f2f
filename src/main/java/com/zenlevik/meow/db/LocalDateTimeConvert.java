/*
 * Stores Joda LocalDateTime values as text to minute precision with the pattern yyyy-MM-dd-HH-mm.
 */
package com.zenlevik.meow.db;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@TypeConverter
public class LocalDateTimeConvert extends com.raizlabs.android.dbflow.converter.TypeConverter<String, LocalDateTime> {

    @Override
    public String getDBValue(LocalDateTime model) {
        // Seconds and milliseconds are not written, so a value read back has them at zero.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm");
        return model.toString(fmt);
    }

    @Override
    public LocalDateTime getModelValue(String data) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm");
        // Text that does not match the pattern makes parse throw.
        return LocalDateTime.parse(data, fmt);
    }

}
