/*
 * Holds a TrainCategoryRepository2 reference and declares no members.
 */
package app.checkout

import app.repository.TrainCategoryRepository2

class PlaceholderUseCase(
    private val repository: TrainCategoryRepository2
) {

}
