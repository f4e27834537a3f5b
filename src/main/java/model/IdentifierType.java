package model;

/** Kinds of device identifiers the fingerprint collects. */
public enum IdentifierType implements api.Parameter {
    AdvertiserId,
    AgentSignalStrengthCellular,
    AgentSignalTypeCellular,
    ApplicationMD5,
    DeviceModel,
    DeviceSystemName,
    DnsIP,
    LocationHash,
    PhoneNumber,
    SIM_ID
}
