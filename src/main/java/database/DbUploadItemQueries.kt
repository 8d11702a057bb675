/*
 * This query interface adds nothing to Transacter, so it offers only transactions.
 */
package database

import com.squareup.sqldelight.Transacter

public interface DbUploadItemQueries : Transacter
