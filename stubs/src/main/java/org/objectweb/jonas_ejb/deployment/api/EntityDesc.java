// Stand-in for the EJB server's entity bean descriptor, written from what the project's classes call.
package org.objectweb.jonas_ejb.deployment.api;

import java.util.HashMap;
import java.util.Map;

/**
 * What the deployment descriptors say about one CMP entity bean: its generated classes, its
 * persistence class and its queries (SQL by number).
 */
public class EntityDesc extends BeanDesc {
    String beanClassName;
    String mappingClassName;
    final Map<Integer, String> querySql = new HashMap<Integer, String>();
    final Map<Integer, String> queryResult = new HashMap<Integer, String>();

    /** The generated concrete bean class. */
    public String getBeanClassName() {
        return beanClassName;
    }

    /** The generated jorm.rdb.*Mapping class: the bean's factory. */
    public String getMappingClassName() {
        return mappingClassName;
    }

    /** SQL of query number, or null. */
    public String getQuerySql(int number) {
        return querySql.get(number);
    }

    /** ejb-name of the bean whose names query number gives, or null (this bean or none). */
    public String getQueryResultEjbName(int number) {
        return queryResult.get(number);
    }
}
