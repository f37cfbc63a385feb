// Stand-in for the EJB server's persistence layer (connection narrowing), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;

/**
 * The connections handed out (MedorFactory.getConnection) are JDBC connections already.
 */
public class RdbConnectionWrapper {

    public static Connection narrow2SQL(Object conn) {
        return (Connection) conn;
    }
}
