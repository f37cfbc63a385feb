// Stand-in for the EJB server's container (entity factory over JDBC), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.naming.lib.BasicBinder;

/**
 * Base of the generated jorm.rdb.*Mapping classes: the factory of an entity bean stored by a
 * PMapperRdb.
 */
public abstract class RdbFactory extends MedorFactory implements PClassMappingCtrl {

    /**
     * Called by the deployer once the factory is initialised: gives the mapping its binder and
     * registers it in the mapper, which configures it (PMapperRdb.configureAll()).
     */
    public void setMapper(PMapperRdb mapper) throws PException {
        BasicBinder binder = new BasicBinder(this);
        setPBinder(binder);
        setClassPNameCoder(binder);
        mapper.map(this);
    }
}
