// Stands in for the BMS SDK's initialisation listener, which the code names pq.f_2 (the SDK is not
// served). a() is told when the SDK is ready.
package pq;

public interface f_2 {
    void onInitializationFailed(String reason);

    void a();
}
