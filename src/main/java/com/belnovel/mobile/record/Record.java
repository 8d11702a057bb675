package com.belnovel.mobile.record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * A health reading to be sent to the Belnovel API. The record type picks the API collection it is
 * posted to; the activity ID identifies the reading on the server, the identifier only on this
 * device while the record waits in the queue.
 */
public abstract class Record implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The API collections; the type name is the path segment of each.
     */
    public enum RecordType {
        Biometrics("biometrics"),
        Diabetes("diabetes"),
        Weight("weight"),
        Routine("routine"),
        Nutrition("nutrition"),
        Fitness("fitness"),
        Sleep("sleep"),
        Intraday("intraday"),
        THIRD_PARTY("third_party");

        private final String typeName;

        RecordType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    private final String identifier = UUID.randomUUID().toString();

    private RecordType recordType;

    @Expose
    @SerializedName("_id")
    private String recordID;

    @Expose
    @SerializedName("activity_id")
    private String activityID;

    @Expose
    @SerializedName("timestamp")
    private Date timestamp;

    @Expose
    @SerializedName("utc_offset")
    private String utcOffset;

    @Expose
    @SerializedName("original_source")
    private String originalSource;

    @Expose
    @SerializedName("source_peripheral")
    private String sourcePeripheral;

    @Expose
    @SerializedName("peripheral_id")
    private Integer peripheralID;

    @Expose
    @SerializedName("connection_type")
    private Peripheral.ConnectionType connectionType;

    @Expose
    @SerializedName("media")
    private Media[] media;

    @Expose
    @SerializedName("extras")
    private Map<String, Object> extras = new HashMap<>();

    protected Record() {
        this.timestamp = new Date();
    }

    /**
     * @param peripheral the peripheral the reading came from
     */
    protected Record(@Nullable Peripheral peripheral) {
        this();
        if (peripheral != null) {
            this.peripheralID = peripheral.getPeripheralID();
            this.connectionType = peripheral.getConnectionType();
        }
    }

    /**
     * Hex SHA-256 of the text, as activity IDs are stored.
     */
    public static String getHashedString(@NonNull String text) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    protected void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    public String getRecordID() {
        return recordID;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    /**
     * Stores the hash of the given ID as the activity ID.
     */
    public void setHashedActivityId(@NonNull String activityId) {
        this.activityID = getHashedString(activityId);
    }

    /**
     * The same reading from the same device always gets the same activity ID.
     */
    public void setDeterministicActivityId(@NonNull String identifier, @NonNull byte[] rawData) {
        setHashedActivityId(identifier + "-" + bytesToHex(rawData));
    }

    /**
     * For readings without a device time: the given time is part of the ID, so each read gets its
     * own.
     */
    public void setDeterministicActivityId(@NonNull String identifier, @NonNull byte[] rawData, @NonNull Instant instant) {
        setHashedActivityId(identifier + "-" + bytesToHex(rawData) + "-" + instant.toEpochMilli());
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * When the reading was taken; the same as the timestamp.
     */
    public Date getActivityDate() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        setTimestamp(timestamp, TimeZone.getDefault());
    }

    /**
     * Stores the time with the UTC offset it had in the given zone, e.g. "+01:00".
     */
    public void setTimestamp(Date timestamp, TimeZone timeZone) {
        this.timestamp = timestamp;
        if (timestamp != null) {
            final int offsetMinutes = timeZone.getOffset(timestamp.getTime()) / 60000;
            final int absolute = Math.abs(offsetMinutes);
            this.utcOffset = String.format("%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", absolute / 60, absolute % 60);
        } else {
            this.utcOffset = null;
        }
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public String getSourcePeripheral() {
        return sourcePeripheral;
    }

    public void setSourcePeripheral(String sourcePeripheral) {
        this.sourcePeripheral = sourcePeripheral;
    }

    public Integer getPeripheralID() {
        return peripheralID;
    }

    public Media[] getMedia() {
        return media;
    }

    public void setMedia(Media[] media) {
        this.media = media;
    }

    /**
     * The live map of extra values sent with the record.
     */
    public Map<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }
        return extras;
    }

    @Nullable
    public Object getExtra(String key) {
        return getExtras().get(key);
    }

    /**
     * Whether the record came from a peripheral connected through Samsung Health.
     */
    public boolean isSHealthRecord() {
        return connectionType == Peripheral.ConnectionType.SHEALTH;
    }

    private static String bytesToHex(byte[] bytes) {
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
