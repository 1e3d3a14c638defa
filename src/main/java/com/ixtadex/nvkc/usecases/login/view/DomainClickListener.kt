/*
 * Wraps a lambda so that onClick passes a domain string to it.
 */
package com.ixtadex.nvkc.usecases.login.view

class DomainClickListener(val clickListener: (domain: String) -> Unit) {
    fun onClick(domain: String) {
        clickListener(domain)
    }
}
