package com.dorvario.atlas.tenancy.support.spring;

import com.dorvario.atlas.tenancy.support.domain.Tenant;

/**
 * Interface for receiving tenant information.
 */
public interface TenantAware {
    /**
     * Set the tenant information.
     *
     * @param tenant The tenant information.
     */
    void setTenant(Tenant tenant);
}
