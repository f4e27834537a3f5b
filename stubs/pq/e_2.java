// Stands in for the BMS SDK's initialisation dependencies, which the code names pq.e_2 (the SDK is
// not served). The stand-in needs none.
package pq;

public class e_2 {
}
