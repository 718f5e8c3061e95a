/*
 * Converts a Date to epoch milliseconds as a Long and back, passing null through in both
 * directions.
 */
package app.database;

import java.util.Date;

public final class DateConverter {
    public final Long toTimestamp(Date date) {
        return date != null ? date.getTime() : null;
    }

    public final Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp.longValue()) : null;
    }
}
