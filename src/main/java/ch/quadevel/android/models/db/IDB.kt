package ch.quadevel.android.models.db

/**
 * Column names shared by the database entities.
 */
object IDB {
    const val KEY_NAME = "name"
}
