package eu.lorvetro.mportal.dto;

import annotations.SerialName;

import enums.EnumEntriesHelper;

import entries.EnumEntries;

/**
 * Message kinds; the serialized names differ from the constant names and must match the wire
 * values exactly.
 */
public enum ConversationMessageType {

    @SerialName("Text")
    TEXT,

    @SerialName("SharedNews")
    SHARED_NEWS,

    @SerialName("SharedRSS")
    SHARED_RSS;


    /**
     * Built once from values() so callers share a single entries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
