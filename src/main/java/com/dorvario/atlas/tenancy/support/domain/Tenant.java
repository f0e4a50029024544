package com.dorvario.atlas.tenancy.support.domain;

/**
 * Interface for retrieving a tenant's attributes.
 */
public interface Tenant {
    /**
     * Get the unique ID assigned to the tenant.
     *
     * @return The tenant's unique ID.
     */
    String getId();

    /**
     * Get the unique key assigned to the tenant.
     *
     * @return The tenant's unique key.
     */
    String getKey();
}
