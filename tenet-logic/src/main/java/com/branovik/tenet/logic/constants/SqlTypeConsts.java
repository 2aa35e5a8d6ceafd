/*
 * String codes for the four kinds of SQL statement.
 */
package com.branovik.tenet.logic.constants;

public interface SqlTypeConsts {
    String INSERT = "insert";
    String UPDATE = "update";
    String SELECT = "select";
    String DELETE = "delete";
}
