/*
 * Ties each station constant to its numeric expressId and a title written in the genitive case;
 * findByExpressId maps an id back to its station.
 */
package rail.ticket

/**
 * Идентификаторы ж/д вокзалов
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
enum class RailwayStation(
    val expressId: Long,
    val title: String,
) {

    Kurskiy(
        expressId = 2000001L,
        title = "Курского вокзала",
    ),
    Kazanskiy(
        expressId = 2000003L,
        title = "Казанского вокзала",
    ),
    Rizhskiy(
        expressId = 2000008L,
        title = "Рижского вокзала",
    ),
    Savelovskiy(
        expressId = 2000009L,
        title = "Савеловского вокзала",
    ),

    Yaroslavskiy(
        expressId = 2000002L,
        title = "Ярославского вокзала",
    ),
    Belorusskiy(
        expressId = 2000006L,
        title = "Белорусского вокзала",
    ),
    Kiyevskiy(
        expressId = 2000007L,
        title = "Киевского вокзала",
    ),
    Leningradskiy(
        expressId = 2006004L,
        title = "Ленинградского вокзала",
    ),
    Paveletskiy(
        expressId = 2000005L,
        title = "Павелецкого вокзала",
    ),
    ;


    companion object RailwayStationLookup {
        fun findByExpressId(expressId: Long?): RailwayStation? {
            // A null id returns null without scanning. Otherwise the first constant with an equal
            // expressId is returned, or null if there is none; for example, 2000004 gives null.
            // Declaration order does not affect the result because every id is distinct.
            return expressId?.let { it ->
                values().find { it.expressId == expressId }
            }
        }
    }
}
