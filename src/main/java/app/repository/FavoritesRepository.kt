package app.repository

import app.error.TimetableApi
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.AddFavoriteRequest
import io.welleria.android.timetable.data.entity.AddFavoriteResponse
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.entity.FavoriteStationEntity
import io.welleria.android.timetable.data.entity.FavoritesEntity
import io.welleria.android.timetable.data.entity.StationTimesEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import io.welleria.android.timetable.domain.model.Favorites
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Репозиторий для работы с избранными маршрутами.
 * Выполняет синхронизацию избранного между устройством и сервером,
 * а также операции сохранения/обновления/удаления локальных записей в Room.
 */
class FavoritesRepository(
    private val apiService: TimetableApi,
    private val favoritesDatabase: DatabaseRepository,
    private val appPreferences: PreferencesStore,
    private val deviceInfo: DeviceInfo
) {
    companion object {
        /**
         * Stations are inserted before the favorite that refers to their ids. Callers run this
         * inside runInTransaction so the three writes are applied together.
         */
        private fun saveFavoriteInTransaction(
            repository: FavoritesRepository,
            fromStation: FavoriteStationEntity,
            toStation: FavoriteStationEntity,
            favoritesEntity: FavoritesEntity
        ) {
            repository.favoritesDatabase.favoriteStationDao().insert(fromStation)
            repository.favoritesDatabase.favoriteStationDao().insert(toStation)
            repository.favoritesDatabase.favoritesDao().insert(favoritesEntity)
        }

        private fun syncFavorites(repository: FavoritesRepository, favorites: List<FavoritesEntity>) {
            val d1 = repository.favoritesDatabase.favoritesDao()
            val d2 = repository.favoritesDatabase.favoriteStationDao()

            // Удаляем из БД записи, которых больше нет в переданном списке
            d1.getAll().map { it.favoriteId }.also { itDb ->
                val itRemote = favorites.map { it.favoriteId }
                (itDb - itRemote).forEach {
                    d1.delete(it.toLong())
                }
            }

            // New entries are placed after the current maximum. For example, with a maximum of 7,
            // new entries at indices 0 and 2 get positions 8 and 10. Updated entries still consume
            // an index, so gaps can appear. When the maximum is null, positions equal the index.
            var position: Int? = d1.getMaxId()

            // Сохраняем переданные записи в локальную базу
            favorites.forEachIndexed { index, entity ->
                val fromStation = entity.fromStation
                val toStation = entity.toStation

                // Station ids are copied only when both stations are present. Otherwise the ids
                // already on the entity are used for the lookup and the write.
                if (fromStation != null && toStation != null) {
                    entity.fromStationId = fromStation.id
                    entity.toStationId = toStation.id
                    d2.insert(fromStation)
                    d2.insert(toStation)
                }

                // Matching is by station pair, not by favorite id. An existing route only gets its
                // times updated, and its position and direction are kept.
                if (repository.existsForStations(entity.fromStationId, entity.toStationId)) {
                    d1.updateTimes(
                        entity.favoriteId,
                        entity.fromStationId,
                        entity.toStationId,
                        entity.stationFromTimes,
                        entity.stationToTimes
                    )
                } else {
                    // Newly inserted favorites always start in the forward direction.
                    entity.isForwardDirection = true
                    if (position == null) {
                        entity.position = index
                    } else {
                        entity.position = position + index + 1
                    }
                    d1.insert(entity)
                }
            }
        }
    }

    private fun existsForStations(fromStationId: Long, toStationId: Long): Boolean {
        return favoritesDatabase.favoritesDao().getByStations(fromStationId, toStationId) != null
    }

    /** Добавляет избранный маршрут на сервер. */
    fun addFavorite(request: AddFavoriteRequest): Single<AddFavoriteResponse> {
        return apiService.addFavorite(request)
    }

    /** Сохраняет новое избранное вместе со станциями в локальную базу, если такого маршрута ещё нет. */
    fun saveFavorite(favoritesEntity: FavoritesEntity) {
        val fromStation = favoritesEntity.fromStation
        val toStation = favoritesEntity.toStation

        // If either station is missing, nothing is saved.
        if (fromStation != null && toStation != null) {
            favoritesEntity.fromStationId = fromStation.id
            favoritesEntity.toStationId = toStation.id

            // A route that already exists for the same station pair is left untouched, and nothing
            // is written.
            if (existsForStations(
                    favoritesEntity.fromStationId,
                    favoritesEntity.toStationId
                )
            ) return
            favoritesDatabase.runInTransaction {
                saveFavoriteInTransaction(this, fromStation, toStation, favoritesEntity)
            }
        }
    }

    /** Удаляет избранное из локальной базы данных по идентификатору. */
    fun deleteLocalFavorite(favoriteId: Long) {
        favoritesDatabase.favoritesDao().delete(favoriteId)
    }

    /** Удаляет избранное на сервере по его идентификатору. */
    fun deleteRemoteFavorite(favoriteId: Long): Completable {
        return apiService.deleteFavorite(favoriteId)
    }

    /** Возвращает ID избранного по паре станций или `null`, если такого избранного нет. */
    fun findFavoriteId(fromStationId: Long, toStationId: Long): Long? {
        return favoritesDatabase.favoritesDao().getId(fromStationId, toStationId)
    }

    /** Возвращает, в каком направлении показываются избранное. По умолчанию `true` (прямое). */
    fun isForwardDirection(): Boolean {
        // This shares its key with setForwardDirection. Before anything is stored, the direction
        // reads as forward.
        return appPreferences.getBoolean("IS_FAVORITES_FORWARD_DIRECTION", true)
    }

    /** Проверяет, нужно ли показывать пользователю уведомление об удалённом избранном. */
    fun isShowDeletedNotification(): Boolean {
        return appPreferences.getBoolean("IS_SHOW_DELETED_FAVORITES_NOTIFICATION", false)
    }

    /** Возвращает, был ли уже показан туториал для избранного. */
    fun isTutorialShown(): Boolean {
        return appPreferences.getBoolean("IS_TUTORIAL_SHOWN", false)
    }

    /** Загружает список избранных маршрутов из локальной базы данных,
     * связывая их с полными объектами станций. */
    fun loadFavorites(): List<FavoritesEntity> {
        val favorites = favoritesDatabase.favoritesDao().getAll()

        // This makes two station lookups per favorite, each by the stored station id.
        favorites.forEach {
            it.fromStation = favoritesDatabase.favoriteStationDao().getByStationId(it.fromStationId)
            it.toStation = favoritesDatabase.favoriteStationDao().getByStationId(it.toStationId)
        }

        return favorites
    }

    /** Загружает с сервера избранное по старому идентификатору устройства. */
    fun migrateFavorites(): Single<List<FavoritesEntity>> {
        return apiService.getFavorites(deviceInfo.getOldDeviceIdAndMigrate())
    }

    /** Загружает времена по указанным станциям на заданную дату для указанных категорий поездов. */
    fun loadStationTimes(
        date: String,
        stationIds: String,
        trainCategoryIds: String
    ): Single<List<StationTimesEntity>> {
        return apiService.getStationTimes(date, stationIds, trainCategoryIds)
    }

    /** Синхронизирует локальную базу с переданным списком избранных маршрутов. */
    fun reorderFavorites(favorites: List<FavoritesEntity>) {
        // Deletions, updates and inserts run in one transaction, so the table is never left
        // half-synchronised.
        favoritesDatabase.runInTransaction {
            syncFavorites(this, favorites)
        }
    }

    /** Устанавливает текущее направление отображения избранного. */
    fun setForwardDirection(value: Boolean) {
        appPreferences.putBoolean("IS_FAVORITES_FORWARD_DIRECTION", value)
    }

    /** Указывает, нужно ли показывать уведомление об удалённом избранном. */
    fun setShowDeletedNotification(value: Boolean) {
        appPreferences.putBoolean("IS_SHOW_DELETED_FAVORITES_NOTIFICATION", value)
    }

    /** Устанавливает признак показа туториала для избранных маршрутов. */
    fun setTutorialShown(value: Boolean) {
        appPreferences.putBoolean("IS_TUTORIAL_SHOWN", value)
    }

    /** Обновляет логический признак избранного с указанным `id`. */
    fun updateFavoriteDirection(favoriteId: Long, value: Boolean) {
        favoritesDatabase.favoritesDao().setForwardDirection(favoriteId, value)
    }

    /** Сохраняет порядок отображения избранного. */
    fun saveCurrentFavorites(currentFavorites: List<Favorites>) {
        val favoriteDao = favoritesDatabase.favoritesDao()
        currentFavorites.forEach {
            // Positions are written exactly as given, one update per favorite.
            favoriteDao.updateOrder(it.favoriteId, it.position)
        }
    }
}
