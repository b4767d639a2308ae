package io.realm;

/**
 * Stand-in for realm-android-library's RealmObject (the served 10.x library needs Realm's native
 * library and bytecode transformer, which do not run here). Only the base class that
 * model.Kontainer extends; without Realm a subclass is a plain object.
 */
public abstract class RealmObject {
}
