/*
 * Checks TenantContextHolder as a per-thread stack: last in, first out, null when empty, null
 * tenants kept as entries, and not visible to other threads. Each test pops everything it pushes,
 * so nothing lingers on the thread for a later test.
 */
package com.dorvario.atlas.tenancy.support.spring;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dorvario.atlas.tenancy.support.domain.Tenant;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

class TenantContextHolderTest {

    private record TestTenant(String getId, String getKey) implements Tenant {
    }

    @Test
    void nestedScopesUnwindToEmpty() {
        final Tenant outer = new TestTenant("1", "key-1");
        final Tenant inner = new TestTenant("2", "key-2");
        TenantContextHolder.push(outer);
        TenantContextHolder.push(inner);
        assertSame(inner, TenantContextHolder.peek());
        assertSame(inner, TenantContextHolder.pop());
        assertSame(outer, TenantContextHolder.peek());
        assertSame(outer, TenantContextHolder.pop());
        assertNull(TenantContextHolder.peek());
    }

    @Test
    void emptyStackAndNullTenantReadAsNull() {
        assertNull(TenantContextHolder.peek());
        assertNull(TenantContextHolder.pop());
        final Tenant outer = new TestTenant("1", "key-1");
        TenantContextHolder.push(outer);
        // The null is a real entry: popping it uncovers outer, so a null peek alone cannot tell an
        // empty stack from a pushed null.
        TenantContextHolder.push(null);
        assertNull(TenantContextHolder.peek());
        assertNull(TenantContextHolder.pop());
        assertSame(outer, TenantContextHolder.pop());
    }

    @Test
    void tenantIsNotSeenOnAnotherThread() throws InterruptedException {
        final Tenant tenant = new TestTenant("1", "key-1");
        // Seeded with the tenant rather than null, so the final assertNull shows that the other
        // thread really read null.
        final AtomicReference<Tenant> seen = new AtomicReference<>(tenant);
        TenantContextHolder.push(tenant);
        final Thread other = new Thread(() -> seen.set(TenantContextHolder.peek()));
        other.start();
        // join ensures the other thread's write has finished and is visible before the asserts.
        other.join();
        assertSame(tenant, TenantContextHolder.pop());
        assertNull(seen.get());
    }
}
