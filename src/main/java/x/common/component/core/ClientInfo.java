/*
 * Immutable holder of seven strings about the app version and the device, set once in the
 * constructor with no checks, so any field may be null.
 */
package x.common.component.core;

/**
 * What the app tells about itself and the device.
 */
public final class ClientInfo {
    public final String version;
    public final String deviceId;
    public final String brand;
    public final String model;
    public final String osVersion;
    public final String deviceName;
    public final String deviceType;

    /**
     * Stores each argument as given, in the order of the fields.
     */
    public ClientInfo(String version, String deviceId, String brand, String model, String osVersion,
                      String deviceName, String deviceType) {
        this.version = version;
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }
}
