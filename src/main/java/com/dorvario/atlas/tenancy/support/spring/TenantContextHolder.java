package com.dorvario.atlas.tenancy.support.spring;

import com.dorvario.atlas.tenancy.support.domain.Tenant;

import java.util.Stack;

/**
 * Holds a thread-local stack of tenant context information.
 */
public abstract class TenantContextHolder {

    private static final ThreadLocal<Stack<Tenant>> TENANT_STACKS = new ThreadLocal<>();

    /**
     * Push the tenant information onto the stack.
     *
     * @param tenant The tenant information.
     */
    public static void push(final Tenant tenant) {
        Stack<Tenant> tenantStack = TENANT_STACKS.get();
        // The stack is created on the first push per thread, so tenants never cross threads.
        if (tenantStack == null) {
            tenantStack = new Stack<>();
            TENANT_STACKS.set(tenantStack);
        }
        // A null tenant can be pushed, and peek then returns null as though the stack were empty.
        tenantStack.push(tenant);
    }

    /**
     * Peek at the tenant information on the top of the stack.
     *
     * @return The tenant information, or {@code null} if the stack is empty.
     */
    public static Tenant peek() {
        final Stack<Tenant> tenantStack = TENANT_STACKS.get();
        if (tenantStack != null && !tenantStack.isEmpty()) {
            return tenantStack.peek();
        } else {
            return null;
        }
    }

    /**
     * Pop the tenant information from the top of the stack.
     *
     * @return The tenant information, or {@code null} if the stack is empty.
     */
    public static Tenant pop() {
        final Stack<Tenant> tenantStack = TENANT_STACKS.get();
        // Returns null rather than letting Stack.pop throw EmptyStackException; an emptied stack
        // stays bound to the thread.
        if (tenantStack != null && !tenantStack.isEmpty()) {
            return tenantStack.pop();
        } else {
            return null;
        }
    }
}
