/*
 * Screen that opens CardRegistrationFragment and passes it the phone string given at construction.
 */
package screens

import androidx.fragment.app.Fragment
import app.cardregistration.CardRegistrationFragment

class PhoneScreen(private val phone: String) : AppScreen() {

    override fun createFragment(): Fragment {
        return CardRegistrationFragment.create(phone)
    }

}
