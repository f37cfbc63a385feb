// Stand-in for the EJB server's persistence layer (name decoding from rows), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.lib;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * A class mapping that reads an object's name from a result column.
 */
public interface PClassMappingDecoder {

    PName decode(ResultSet rs, int column, Object ctx) throws IOException, SQLException, PException;
}
