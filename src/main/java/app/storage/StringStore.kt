package app.storage

/** String values kept under keys; implementations decide how they are stored. */
interface StringStore {
    fun putValue(key: String, value: String)
    fun getValue(key: String): String?
}
