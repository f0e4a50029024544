package com.dorvario.atlas.tenancy.support.service;

import com.dorvario.atlas.tenancy.support.domain.Tenant;

/**
 * Interface for retrieving tenant information
 */
public interface TenantService {

    /**
     * Retrieve the tenant information using its unique ID.
     *
     * @param tenantId The unique ID of the tenant.
     * @return The tenant information.
     */
    Tenant lookupTenantById(String tenantId);

    /**
     * Retrieve the tenant information using its unique key.
     *
     * @param tenantKey The unique key of the tenant.
     * @return The tenant information.
     */
    Tenant lookupTenantByKey(String tenantKey);
}
