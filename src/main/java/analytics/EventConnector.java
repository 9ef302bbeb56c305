package analytics;

/** Receives analytics events from other components; EventConnectorImpl is the one implementation. */
public interface EventConnector {
}
