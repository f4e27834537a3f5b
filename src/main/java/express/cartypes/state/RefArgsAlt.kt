package express.cartypes.state

import app.lateness2.LatenessRef
import java.io.Serializable

/** Opens the certificate screen on a ref already issued (picked from the list), not a new one. */
data class RefArgsAlt(
    val ref: LatenessRef
) : Serializable
