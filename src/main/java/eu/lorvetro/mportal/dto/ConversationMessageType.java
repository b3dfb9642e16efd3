/*
 * Kinds of conversation message; Gson maps each constant to and from the JSON string in its
 * annotation, so "SharedRSS" reads as SHARED_RSS.
 */
package eu.lorvetro.mportal.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConversationMessageType {

    @SerializedName("Text")
    TEXT,

    @SerializedName("SharedNews")
    SHARED_NEWS,

    @SerializedName("SharedRSS")
    SHARED_RSS;


    /**
     * Built once from values() in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
