/*
 * Accessors for a news item's title, description, id and zoned date.
 */
package eu.lorvetro.mportal.dto;

import org.threeten.bp.ZonedDateTime;

public interface ISmallNews {
    public String Ititle();

    public String Idesc();

    public String Iid();

    public ZonedDateTime Idate();
}
