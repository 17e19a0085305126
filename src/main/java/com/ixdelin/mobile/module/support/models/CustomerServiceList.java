package com.ixdelin.mobile.module.support.models;

import com.ixdelin.mobile.module.common.models.MaxResponse;

/**
 * A page of help/cu_service_new: {count, results}.
 */
public class CustomerServiceList extends MaxResponse<CustomerService> {
}
