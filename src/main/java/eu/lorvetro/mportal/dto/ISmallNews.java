package eu.lorvetro.mportal.dto;

import time.DateTime;

/**
 * Common view of a short news item for lists.
 */
public interface ISmallNews {
    public String Ititle();

    public String Idesc();

    public String Iid();

    public DateTime Idate();
}
