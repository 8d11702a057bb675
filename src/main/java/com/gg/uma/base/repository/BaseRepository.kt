/*
 * Empty abstract base class, which BaseUserSessionRepository extends.
 */
package com.gg.uma.base.repository

abstract class BaseRepository
