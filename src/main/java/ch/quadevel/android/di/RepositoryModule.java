/*
 * Declares two abstract methods that each accept a repository implementation and return it as its
 * interface type.
 */
package ch.quadevel.android.di;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.DbRepositoryImp;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.repository.RestRepositoryImp;

public abstract class RepositoryModule {
    public abstract RestRepository restRepository(RestRepositoryImp restRepositoryImp);
    public abstract DbRepository dbRepository(DbRepositoryImp dbRepositoryImp);
}
